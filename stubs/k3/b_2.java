/* Stand-in for the OkHttp helper library's file callback (see i3.a_2): saves the body, e() gets the File. */
package k3;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public abstract class b_2 extends a_2.Callback {
    private final String destDir;
    private final String destName;

    public b_2(String destDir, String destName) {
        this.destDir = destDir;
        this.destName = destName;
    }

    /** Download progress from 0 to 1 of total bytes. */
    public abstract void a(float progress, long total, int id);

    @Override
    public Object parse(Response response) throws Exception {
        File dir = new File(destDir);
        dir.mkdirs();
        File file = new File(dir, destName);
        long total = response.body().contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        Handler main = new Handler(Looper.getMainLooper());
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                float progress = total > 0 ? done * 1f / total : 0f;
                main.post(() -> a(progress, total, 0));
            }
        }
        return file;
    }
}
