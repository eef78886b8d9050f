package app.ui.image;

/**
 * Classes implementing this interface must provide an URL to be decoded in background threads.
 * 
 */
public interface UrlProvider {
	/**
	 * Loader threads read this to decide whether a finished bitmap still belongs to the requester.
	 */
	String getUrl();
}
