package app.flow;

import pa.d_2;
import ra.c_2;

/**
 * Continuation state for DataLoader.load; L$0 keeps the loader across a suspension.
 */
public final class LoaderStep extends c_2 {
   public DataLoader L$0;
   public Object result;
   public int label;
   public final DataLoader this$0;

   public LoaderStep(DataLoader loader, d_2 completion) {
      super(completion);
      this.this$0 = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the loader that this call resumes a suspended run
      this.label |= Integer.MIN_VALUE;
      return this.this$0.load(this);
   }
}
