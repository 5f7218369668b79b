package cdv.beibei.mobilestation.api;

/**
 * A reply of the shop server: status "1" on success, otherwise msg tells why.
 */
public class Abs<T> {
	public String status;
	public String msg;
}
