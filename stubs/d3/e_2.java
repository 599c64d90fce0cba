/*
 * Stand-in for the in-app update library's HTTP-service interface, kept under the obfuscated name the
 * app calls (the library is not served here). app.network.HttpRequester implements it.
 */
package d3;

import java.io.File;
import java.util.Map;

public interface e_2 {
    /** Downloads url into destDir/destFileName. */
    void a(String url, String destDir, String destFileName, b_2 callback);

    /** POST with the parameters. */
    void b(String url, Map param, a_2 callback);

    /** GET with the parameters. */
    void c(String url, Map param, a_2 callback);

    /** Cancels the requests made with this tag. */
    void d(String tag);

    interface a_2 {
        /** The server's answer. */
        void a(String result);

        void onError(Throwable error);
    }

    interface b_2 {
        void onStart();

        void a(float progress, long total);

        void b(File file);

        void onError(Throwable error);
    }
}
