/*
 * Lists the server environments, each with a base url that ServerConfig reads and an extra string;
 * allValues returns them in declaration order.
 */
package app.network;

public enum Environment2 {
    PRO("",""),
    DEV("http://m.api-host.example:81/",""),
    PRE("","");
    public String url;
    public String extra;

    Environment2(String url, String extra) {
        this.url = url;
        this.extra = extra;
    }

    public static Environment2[] allValues() {
        return new Environment2[]{
                PRO,
                DEV,
                PRE
        };
    }
}
