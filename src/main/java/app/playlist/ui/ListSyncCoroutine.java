/*
 * Queries the database instance from TrackComposablesKt.getDatabaseInstance under a "codes" child,
 * narrowed by the current token value and the current Code value. It then hands the "lists" child
 * of that query, with a ViewModelHost listener, to the query's a method. Both flow values are read
 * once, when the body runs, so later changes to either flow do not change this query. The body
 * returns z_2.a right after that call, without suspending.
 */
package app.playlist.ui;

import Ia.D_2;

import app.cast.ui2.TrackComposablesKt;
import app.playlist.LoginViewModel;

import b0.W;

import com.rallerel.model.Code;

import la.z_2;

import q6.w_2;

import S6.ViewModelHost;

import x3.A_2;

public final class ListSyncCoroutine extends ra.j_2 implements ya.e_2 {
    public final LoginViewModel $sessionStore;
    public final W codeFlow;
    public final A_2 serviceClient;
    public final W tokenFlow;

    public ListSyncCoroutine(W tokenFlow, W codeFlow, LoginViewModel sessionStore, A_2 serviceClient, pa.d_2 continuation) {
        super(2, continuation);
        this.tokenFlow = tokenFlow;
        this.codeFlow = codeFlow;
        this.$sessionStore = sessionStore;
        this.serviceClient = serviceClient;
    }

    @Override
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        return new ListSyncCoroutine(this.tokenFlow, this.codeFlow, this.$sessionStore, this.serviceClient, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ListSyncCoroutine) create((D_2) obj, (pa.d_2) continuation)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qa.a_2 coroutineSuspended = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(obj);
        l6.d_2 databaseInstance = TrackComposablesKt.getDatabaseInstance();
        // Called on the instance before its connection field c is read on the next line.
        databaseInstance.a();
        q6.i_2 connection = databaseInstance.c;
        q6.e_2 queryPath = q6.e_2.d;
        v6.f_2 queryOptions = v6.f_2.f;
        // validates the child path, with the root rules when the parent path is empty
        if (queryPath.isEmpty()) {
            t6.k.b("codes");
        } else {
            t6.k.a("codes");
        }
        // The "codes" child is combined onto q6.e_2.d only after the checks above have been run on
        // the name.
        q6.e_2 codesPath = queryPath.d(new q6.e_2("codes"));
        l6.b_2 queryBuilder = new l6.b_2(connection, codesPath).b((String) this.tokenFlow.getValue());
        queryBuilder.c((Code) this.codeFlow.getValue());
        l6.b_2 listsQuery = queryBuilder.b("lists");
        // The listener is built from queryBuilder, the parent of the lists child, together with
        // the session store and service client.
        ViewModelHost listener = new ViewModelHost(queryBuilder, this.$sessionStore, this.serviceClient, 11);
        q6.e_2 listsPath = listsQuery.b;
        v6.f_2 listsOptions = listsQuery.c;
        // The spec pairs the lists child's path and options; with that child's connection and the
        // listener it forms the w_2 passed to listsQuery.a.
        v6.g_2 resultSpec = new v6.g_2(listsPath, listsOptions);
        q6.i_2 listsConnection = listsQuery.a;
        listsQuery.a(new w_2(listsConnection, listener, resultSpec));
        return z_2.a;
    }
}
