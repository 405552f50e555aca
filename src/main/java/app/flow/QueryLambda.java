/*
 * Wraps a String query in a two-argument block. invoke builds a fresh copy through create, which
 * stores the passed value in L$0, then runs invokeSuspend on that copy once and returns z_2.a. The
 * body casts L$0 back to String and returns z_2.a.
 */
package app.flow;

import i8.b_2;
import la.z_2;
import pa.d_2;
import qa.a_2;
import ra.j_2;
import ya.e_2;

public final class QueryLambda extends j_2 implements e_2 {
   public Object L$0;

   public QueryLambda(int arity, d_2 completion) {
      super(arity, completion);
   }

   @Override
   public final d_2 create(Object value, d_2 completion) {
      QueryLambda lambda = new QueryLambda(2, completion);
      lambda.L$0 = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object query, Object completion) {
      // The cast means a query that is not a String fails here with ClassCastException, before any
      // body code runs.
      QueryLambda lambda = (QueryLambda) this.create((String) query, (d_2) completion);
      z_2 unit = z_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
      b_2.u(result);
      String query = (String) this.L$0;
      return z_2.a;
   }
}
