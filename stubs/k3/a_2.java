/* Stand-in for the OkHttp helper library's callback base (see i3.a_2), obfuscated names kept. */
package k3;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public final class a_2 {
    public abstract static class Callback {
        /** Before the request is sent. */
        public void c(Request request, int id) {
        }

        /** The request failed. */
        public abstract void d(Call call, Exception e, int id);

        /** The parsed answer. */
        public abstract void e(Object response, int id);

        /** Turns the response into what e() gets; runs off the main thread. */
        public abstract Object parse(Response response) throws Exception;
    }
}
