package error

import app.error.AppError

/** A call that reached the server but got no usable answer (an unhandled status, a failed request). */
interface ServerError : AppError
