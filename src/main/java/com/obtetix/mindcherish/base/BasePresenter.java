/*
 * Holds the view and model references for one screen and builds presenters by reflection. create
 * walks up from the host class to the class that directly extends the given base and reads its
 * first generic argument as the presenter class. It builds that with its no-argument constructor,
 * then searches the presenter's class chain for a concrete BaseModel type argument to build as the
 * model. Any failure yields null rather than an exception, so hosts must allow for a missing
 * presenter. Hosts call detachVM on destroy, after which getView returns null.
 */
package com.obtetix.mindcherish.base;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * MVP 中间层：由 MVPBaseActivity / BaseFragmentV4 按泛型参数创建，并放入视图与数据层
 */
public abstract class BasePresenter<V, M> {

    protected V mView;
    protected M mModel;

    public void attachVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    public void detachVM() {
        this.mView = null;
        this.mModel = null;
    }

    public V getView() {
        return mView;
    }

    /**
     * 按宿主（Activity / Fragment）的泛型参数创建中间层，再按中间层的泛型参数创建数据层，并放入视图。
     * 泛型参数为抽象类（如裸 BasePresenter、Contract.Presenter）时不创建，返回 null
     */
    @SuppressWarnings("unchecked")
    static <P extends BasePresenter> P create(Class<?> hostClass, Class<?> hostBase, Object view) {
        Class<?> c = hostClass;
        // Stops at the class whose direct superclass is the base, since its generic superclass
        // carries the presenter argument. If hostClass is the base itself or does not extend it,
        // the loop runs up to null.
        while (c != null && c.getSuperclass() != hostBase) {
            c = c.getSuperclass();
        }
        // A subclass that extends the base without type arguments has a plain Class as its generic
        // superclass, so no presenter is built.
        if (c == null || !(c.getGenericSuperclass() instanceof ParameterizedType)) {
            return null;
        }
        // Example: for LoginActivity extends MVPBaseActivity<LoginPresenter> this gives
        // LoginPresenter, while a type variable gives null from rawClass.
        Class<?> presenterClass = rawClass(((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0]);
        if (!isConcrete(presenterClass) || !BasePresenter.class.isAssignableFrom(presenterClass)) {
            return null;
        }
        try {
            P presenter = (P) newInstance(presenterClass);
            Object model = null;
            Class<?> modelClass = modelClass(presenterClass);
            // When no model type is found, model stays null and the presenter is still attached to
            // the view.
            if (modelClass != null) {
                model = newInstance(modelClass);
            }
            presenter.attachVM(view, model);
            return presenter;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 中间层继承链上第一个可实例化的 BaseModel 泛型参数
     */
    private static Class<?> modelClass(Class<?> presenterClass) {
        // Checks every type argument of each generic superclass from the presenter upward, and
        // stops before BasePresenter itself. Example: FooPresenter extends BasePresenter<FooView,
        // FooModel> returns FooModel when FooView is an interface.
        for (Class<?> c = presenterClass; c != null && c != BasePresenter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    Class<?> raw = rawClass(arg);
                    if (isConcrete(raw) && BaseModel.class.isAssignableFrom(raw)) {
                        return raw;
                    }
                }
            }
        }
        return null;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            // For an argument such as Foo<Bar>, the raw Foo class is used.
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        // Type variables and wildcards give null, which isConcrete rejects.
        return null;
    }

    private static boolean isConcrete(Class<?> c) {
        return c != null && !c.isInterface() && !Modifier.isAbstract(c.getModifiers());
    }

    private static Object newInstance(Class<?> c) throws Exception {
        Constructor<?> constructor = c.getDeclaredConstructor();
        // Lets private or package-private no-argument constructors be used.
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
