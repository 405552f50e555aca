package app.flow;

import pa.d_2;
import ra.c_2;

/**
 * Continuation state for Repository.fetch across suspensions.
 */
public final class RepositoryStep extends c_2 {
   public Object result;
   public int label;
   public final Repository this$0;

   public RepositoryStep(Repository repository, d_2 completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the repository that this call resumes a suspended run
      this.label |= Integer.MIN_VALUE;
      // The two null arguments are passed on resume; the saved state in this object decides where
      // fetch continues.
      return this.this$0.fetch(null, null, this);
   }
}
