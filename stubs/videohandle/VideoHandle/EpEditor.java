/*
 * Stand-in for EpMedia's VideoHandle API (an FFmpeg video editor, not served). Rendering video
 * would outgrow its callers, so this plain stand-in writes the source video unchanged to the
 * output, on a worker thread as the real editor does, and reports progress and the result.
 */
package VideoHandle;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class EpEditor {
    public static class OutputOption {
        public final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        new Thread(() -> {
            try {
                Files.copy(Paths.get(video.videoPath), Paths.get(output.outPath), StandardCopyOption.REPLACE_EXISTING);
                listener.onProgress(1f);
                listener.onSuccess();
            } catch (IOException e) {
                listener.onFailure();
            }
        }).start();
    }
}
