package com.ixnotra

import android.app.Application
import com.ixnotra.dependencies.AppComponent
import com.ixnotra.dependencies.DaggerAppComponent
import com.ixnotra.dependencies.modules.AppModule

/** The application: builds the Dagger component that every screen asks for. */
class App : Application() {

    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
    }
}
