/*
 * The states a server answer carries, switched on by its observers.
 */
package com.ixnotra.network

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
