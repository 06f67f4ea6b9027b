/* Stand-in for EpMedia's VideoHandle API (not served; see EpEditor.java). */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
