package streaming.remote

import io.reactivex.x_2
import okhttp3.ResponseBody
import vt0.f_2
import vt0.y_2

interface IpService {
    /**
     * The caller passes the whole service url; the body stays raw so JSON or XML both fit.
     */
    @f_2
    fun fetchIpResponse(@y_2 url: String): x_2<ResponseBody>
}
