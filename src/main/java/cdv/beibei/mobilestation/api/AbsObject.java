package cdv.beibei.mobilestation.api;

/**
 * A reply that carries data when status is "1".
 */
public class AbsObject<T> extends Abs<T> {
	public T data;
}
