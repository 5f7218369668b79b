package cdv.beibei.mobilestation.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A merchant of an order being confirmed, with the products bought from it.
 */
public class Merchant implements Serializable {

	private int id;
	private String name;
	private ArrayList<Merchandise> merchandises;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<Merchandise> getMerchandises() {
		return merchandises;
	}

	public void setMerchandises(ArrayList<Merchandise> merchandises) {
		this.merchandises = merchandises;
	}
}
