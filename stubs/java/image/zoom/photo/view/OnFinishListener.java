// Stand-in for the zoomable image view's (image.zoom.photo.view, not served by any registry) finish
// listener: told when the viewer is tapped once, to close it.
package image.zoom.photo.view;

public interface OnFinishListener {
	void onFinish();
}
