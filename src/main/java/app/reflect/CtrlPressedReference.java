/*
 * Property reference bound to KeyEventKt's isCtrlPressed; get looks up the reflected form and then
 * throws, so it never returns a value.
 */
package app.reflect;

import app.input.KeyEventKt;

public class CtrlPressedReference extends ReferenceWithOwner {
  public CtrlPressedReference(ClassReference owner, String name, String signature) {
    super(owner.getJClass(), name, signature, 0);
  }

  @Override
  public Object get(Object receiver) {
    getReflected();
    throw null;
  }

  public CtrlPressedReference() {
    super(KeyEventKt.class, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1);
  }
}
