// Stand-in for the China Mobile quick-login SDK's page theme config and its builder, under the
// short names the given code uses (the SDK is not served).
package d.b.a.a;

public class b_2 {

    public static class a_2 {
        // build
        public b_2 h0() {
            return new b_2();
        }
    }
}
