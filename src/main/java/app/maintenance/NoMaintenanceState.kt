package app.maintenance

/** The servers are up: there is no maintenance to show. */
data object NoMaintenanceState : MaintenanceDisplay(text = "", title = "")
