/*
 * A distance-matrix reply: `distances` is a list of rows, so `distances[i][j]` reads one value of
 * the matrix.
 */
package com.LanveVio.TaskTracker.GeoFencing

data class LocationMatrixResponse(val results: Results) {
    data class Results(val distances: List<List<Double>>)
}
