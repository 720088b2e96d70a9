/*
 * Declares an empty class marked Serializable, with no fields or methods.
 */
package app.model;

import java.io.Serializable;

public class SerializableBean implements Serializable {
}
