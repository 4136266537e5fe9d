// Stand-in for android-validation-komensky's @NotEmpty (eu.inmite.android.lib.validations), which no
// registry here serves: marks a form field that must not be left empty, with the message to show
// and the order in which fields are checked.
package eu.inmite.android.lib.validations.form.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NotEmpty {
    int messageId() default 0;

    int order() default 1000;
}
