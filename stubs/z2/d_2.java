/* Stand-in for the in-app update library's error (obfuscated name kept): why an update check failed. */
package z2;

public class d_2 extends Exception {
    private final int code;

    public d_2(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /** The error code. */
    public int a() {
        return code;
    }
}
