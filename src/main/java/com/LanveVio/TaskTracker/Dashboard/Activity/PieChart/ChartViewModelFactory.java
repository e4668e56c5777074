/*
 * Lets ViewModelProvider build a ChartViewModel that needs a ChartRepository, since the default
 * factory can only call a no-argument constructor.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.PieChart;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ChartViewModelFactory implements ViewModelProvider.Factory {
    private final ChartRepository chartRepository;

    public ChartViewModelFactory(ChartRepository chartRepository) {
        Intrinsics.checkNotNullParameter(chartRepository, "chartRepository");
        this.chartRepository = chartRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new ChartViewModel(this.chartRepository);
    }
}
