/*
 * Boolean callback that is bound to a survey category and one of its subcategories. Each call
 * forwards the category, the subcategory and the received Boolean to the three-argument onToggle
 * handler.
 */
package app.nps.ui;

import survey.category.SurveyCategoryModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SelectionToggleHandler implements Function1 {

    public final Function3 onToggle;
    public final SurveyCategoryModel item;
    public final SurveyCategoryModel.SubCategory option;

    public SelectionToggleHandler(Function3 onToggle, SurveyCategoryModel surveyCategoryModel, SurveyCategoryModel.SubCategory cursor) {
        this.onToggle = onToggle;
        this.item = surveyCategoryModel;
        this.option = cursor;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean z = (Boolean) obj;
        // The unboxed value is unused, but a null argument throws NullPointerException here,
        // before onToggle runs.
        z.booleanValue();
        SurveyCategoryModel surveyCategoryModel = this.item;
        SurveyCategoryModel.SubCategory surveyComplete = this.option;
        this.onToggle.invoke(surveyCategoryModel, surveyComplete, z);
        return Unit.INSTANCE;
    }
}
