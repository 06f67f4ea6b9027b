/* Stand-in for EpMedia's VideoHandle API (not served; see EpEditor.java): a video and its edits. */
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    public final String videoPath;
    public final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }
}
