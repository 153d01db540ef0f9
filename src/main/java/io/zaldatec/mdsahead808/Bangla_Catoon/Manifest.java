/*
 * Exposes a permission name as a compile-time string constant for app code.
 */
package io.zaldatec.mdsahead808.Bangla_Catoon;

public final class Manifest {

  public final static class permission {

    public final static String C2D_MESSAGE = "io.zaldatec.sampleuser.Bangla_Catoon.permission.C2D_MESSAGE";
  }
}
