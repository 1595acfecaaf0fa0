/*
 * Retry action that reloads products: each invoke reads the current item list from the
 * repository's flow and passes it to PaymentViewModel.loadProducts. The list is read at invoke
 * time and not at construction, so later changes to the flow are seen. Mode 0 and other modes
 * behave the same.
 */
package onboarding6;

import java.util.List;

import app.billing4.PaymentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListRefreshAction
        implements Function0 {
    public final int mode;

    public final PaymentViewModel target;

    public final OnboardingViewModel repository;

    public ListRefreshAction(PaymentViewModel target, OnboardingViewModel repository, int mode) {
        this.mode = mode;
        this.target = target;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                List list = this.repository.getFlow().getItems();
                this.target.loadProducts(list);
                return Unit.INSTANCE;
            }
            default: {
                List list = this.repository.getFlow().getItems();
                this.target.loadProducts(list);
                return Unit.INSTANCE;
            }
        }
    }
}
