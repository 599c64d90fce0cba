/*
 * Stand-in for the obfuscated permission library's result callback (y0.h_2; the library is not
 * served here): a = some permissions were denied (never: denied for good), b = granted (all: every
 * requested one).
 */
package y0;

import java.util.List;

public interface h_2 {
    void a(List<String> permissions, boolean never);

    void b(List<String> permissions, boolean all);
}
