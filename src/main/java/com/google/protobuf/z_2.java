package com.google.protobuf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target({ ElementType.METHOD, ElementType.CONSTRUCTOR })
public @interface z_2
{
  // Required, having no default; imports and staticImports are optional and empty unless set.
  String replacement();

  /**
   * List of imports used by the replacement.
   */
  String[] imports() default {};

  /**
   * List of static imports used by the replacement.
   */
  String[] staticImports() default {};
}
