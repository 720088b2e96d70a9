/*
 * Empty subclass that binds GenericBean's type parameter to NestedBean and adds nothing.
 */
package app.model;

import app.model.nested.NestedBean;

public class ResponseBean extends GenericBean<NestedBean> {
}
