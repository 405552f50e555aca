package app.flow;

import pa.d_2;
import ra.c_2;

/**
 * Continuation state for one suspended run of SuspendHandler.handle; label and L$ fields carry the
 * resume point and saved locals between calls.
 */
public final class SuspendStep extends c_2 {
   public Object L$0;
   public Qa.a_2 L$1;
   public Object result;
   public int label;
   public final SuspendHandler this$0;

   public SuspendStep(SuspendHandler handler, d_2 completion) {
      super(completion);
      this.this$0 = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the handler that this call resumes a suspended run
      this.label |= Integer.MIN_VALUE;
      return this.this$0.handle(this);
   }
}
