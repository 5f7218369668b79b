/*
 * Holds only the nested Media type: a media kind and an image URL.
 */
package cdv.beibei.mobilestation.data;

public class SellerDetailModel {

	public static class Media {
		public String MEDIA_TYPE;
		public String IMG_URL;
	}
}
