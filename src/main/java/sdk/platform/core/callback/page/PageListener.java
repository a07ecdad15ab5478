package sdk.platform.core.callback.page;

/**
 * Listener that the game registers with WebViewActivity.setPageListener to follow the H5 page.
 */
public interface PageListener {
}
