/* Stand-in for the OkHttp helper library's string callback (see i3.a_2): e() gets the body text. */
package k3;

import okhttp3.Response;

public abstract class c_2 extends a_2.Callback {
    @Override
    public Object parse(Response response) throws Exception {
        return response.body().string();
    }
}
