package com.almelor.onedios.activity;

/**
 * Its method body is empty. It is the error listener of the cart request.
 */
public final class EmptyCallback implements i1.p_2.a_2 {
   @Override
   public void a() {
   }
}
