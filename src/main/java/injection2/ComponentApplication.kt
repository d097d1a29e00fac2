package injection2

/** Implemented by the Application, which hands out its app component to fragments. */
interface ComponentApplication {
    val appComponent: AppComponent
}
