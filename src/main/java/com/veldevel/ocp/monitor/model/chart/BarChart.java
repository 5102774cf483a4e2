package com.veldevel.ocp.monitor.model.chart;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A bar chart: one bar per item, each bar with its value, the value of its index part and the bars
 * of the single indexes.
 */
@Data
public class BarChart {

    private String name;
    private List<Bar> bars = new ArrayList<>();

    @Data
    @NoArgsConstructor
    public static class Bar {
        private String name;
        private double value;
        private double indexValue;
        private List<Index> indexes = new ArrayList<>();

        public Bar(String name, double value) {
            this.name = name;
            this.value = value;
        }

        public Bar(String name, double value, double indexValue) {
            this(name, value);
            this.indexValue = indexValue;
        }

        public void addIndex(Index index) {
            indexes.add(index);
        }
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Index {
        private String name;
        private double value;
    }
}
