package com.LanveVio.TaskTracker.Dashboard.Activity.PieChart;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.messaging.o;

public final class ChartViewModelFactory implements ViewModelProvider.Factory {
    private final ChartRepository chartRepository;

    public ChartViewModelFactory(ChartRepository chartRepository) {
        o.h("chartRepository", chartRepository);
        this.chartRepository = chartRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        o.h("modelClass", modelClass);
        return (T) new ChartViewModel(this.chartRepository);
    }
}
