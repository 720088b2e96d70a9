/*
 * Declares an empty class with no members, used as ResponseBean's type argument.
 */
package app.model.nested;

public class NestedBean {
}
