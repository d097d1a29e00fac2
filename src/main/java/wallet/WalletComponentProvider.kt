package wallet

/**
 * Implemented by the Application, which hands out its app component as the wallet component.
 */
interface WalletComponentProvider {
    fun walletComponent(): WalletComponent
}
