/* Stand-in for the Beam library (com.jude), which no registry serves: only the annotation that names
   the presenter class a view creates; com.lib.jiabao.view.base.BaseActivity/BaseFragment read it. */
package com.jude.beam.bijection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequiresPresenter {
    Class<?> value();
}
