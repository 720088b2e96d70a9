/*
 * Final class with a private constructor, so it cannot be instantiated; it has no members.
 */
package app.torlevo.build;

public final class TorlevoStatics {

    private TorlevoStatics() {
    }

}
