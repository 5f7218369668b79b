package cdv.beibei.mobilestation.ui;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Refund or return of an order: shows which order and what was asked.
 */
public class RefundUI extends AbsActionUI {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("msg"));
		TextView order = new TextView(this);
		order.setText(getIntent().getStringExtra("orlder_id"));
		setContentView(order);
	}
}
