/*
 * Collects the betting factory definitions into one Koin module. Each definition is a Function2
 * whose invoke Koin calls on every resolution, and its declared return type is the key other code
 * injects by. Class factories are instantiated once here, while objects are passed as they are.
 */
package app.betting.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Betting domain module.
 *
 * Registers the betting use cases, calculators and mappers as Koin factories,
 * so every injection gets a new instance.
 */
val bettingDomainModule: Module = module {
    // Each of the 24 definitions returns a different type, so none overrides another. Declaration
    // order has no effect, because dependencies are looked up only when resolved.
    factory(definition = WrapperFactory)
    factory(definition = CompositeFactory)
    factory(definition = DefaultFactory())
    factory(definition = SingleDependencyFactory)
    factory(definition = TripleDependencyFactory)
    factory(definition = NoArgFactory())
    factory(definition = PairDependencyFactory)
    factory(definition = QuadDependencyFactory)
    factory(definition = EmptyFactory())
    factory(definition = SevenDependencyFactory)
    factory(definition = AdapterFactory)
    factory(definition = ListFactory())
    factory(definition = DecoratorFactory)
    factory(definition = ProviderFactory)
    factory(definition = StubFactory())
    factory(definition = SixDependencyFactory)
    factory(definition = PairProviderFactory)
    factory(definition = PlaceholderFactory())
    factory(definition = ReducerFactory)
    factory(definition = SingleWrapFactory)
    factory(definition = BaseFactory())
    factory(definition = ServiceAggregateFactory)
    factory(definition = FetchBetSettingsFactory)
    factory(definition = MarkerFactory())
}
