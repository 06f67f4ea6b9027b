/* Stand-in for EpMedia's VideoHandle API (not served; see EpEditor.java): a video; its edits are not kept. */
package VideoHandle;

public class EpVideo {
    public final String videoPath;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo addDraw(EpDraw draw) {
        return this;
    }
}
