/*
 * Declares an empty serializable class, generic over T, with no members.
 */
package app.model;

import java.io.Serializable;

public class GenericBean<T> implements Serializable {
}
