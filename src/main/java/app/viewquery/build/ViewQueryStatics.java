/*
 * Final class with a private constructor, so it cannot be instantiated; it has no members.
 */
package app.viewquery.build;

public final class ViewQueryStatics {

    private ViewQueryStatics() {
    }

}
