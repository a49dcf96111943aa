/*
 * Registers with Koin the repositories and view models of the weight and health-test screens, so
 * screens can request them by type. Repositories are declared as factories and view models with
 * Koin's view model DSL. Each view model's constructor arguments are looked up from the container
 * when that view model is created, so every type it needs must be registered in some loaded
 * module.
 */
package viewmodelmodules

import com.zalnerix.health.services.SyncDataFitStackData
import app.health.ManualRegisterWeightRepository
import app.health.SendWeightMeasurementsRepository
// import healthstatus.HealthStatusProvider
import healthtest.HealthTestRepository
import healthtest.viewmodel.BloodPressureTestViewModel
import healthtest.viewmodel.CooperTestViewModel
import healthtest.viewmodel.DownloadTestViewModel
import healthtest.viewmodel.TracingViewModel
import healthtest.viewmodel.FlexibilityTestViewModel
import healthtest.viewmodel.StrengthTestViewModel
import healthtest.viewmodel.MeasurementsViewModel
import healthtest.viewmodel.ParQViewModel
import healthtest.viewmodel.RalviZaViewModel
import healthtest.viewmodel.RockportTestViewModel
import healthtest.viewmodel.VO2TestViewModel
import healthtest.viewmodel.ProfileCustomizationViewModel
import measurements.MeasurementsRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.weight.BasculeConnectionViewModel
import app.weight.GetWeightProDetailsViewModel
import app.weight.LastWeightViewModel
import app.weight.ManualRegisterWeightViewModel
import app.weight.WeighingHistoryViewModel
import app.weight.WeightClassicDetailViewModel
import app.weight.WeightDataProViewModel
import app.weight.WeightDetailsProViewModel
import app.weight.WeightMeasureViewModel

/**
 * The module is built once, on first access to this object, and that same instance is reused
 * afterwards; it takes effect only once it is loaded into Koin.
 */
object ViewModelModule {
    /**
     * Declare [Module]
     */
    val viewModelModule = module {
        // A factory gives each lookup a new repository instance, so no repository state is shared
        // between the view models that inject it.
        factory<SendWeightMeasurementsRepository>(definition = SendWeightMeasurementsRepositoryDefinition)
        factory<ManualRegisterWeightRepository>(definition = ManualRegisterWeightRepositoryDefinition)
        // factory<HealthStatusProvider>(definition = WkFactoryDefinition)
        factory<MeasurementsRepository>(definition = MeasurementsRepositoryDefinition)
        // The health-test view models below receive this repository through their named
        // healthTestRepository argument.
        factory<HealthTestRepository>(definition = HealthTestRepositoryDefinition)
        // Each definition object is a function of scope and parameters that builds the view model
        // itself, resolving its dependencies from the scope.
        viewModel<WeightMeasureViewModel>(definition = WeightMeasureViewModelDefinition)
        viewModel<WeightClassicDetailViewModel>(definition = WeightClassicDetailViewModelDefinition)
        viewModel<WeighingHistoryViewModel>(definition = WeighingHistoryViewModelDefinition)
        viewModel<WeightDetailsProViewModel>(definition = WeightDetailsProViewModelDefinition)
        viewModel<SyncDataFitStackData>(definition = SyncDataFitStackDataDefinition)
        viewModel<ManualRegisterWeightViewModel>(definition = ManualRegisterWeightViewModelDefinition)
        viewModel<BasculeConnectionViewModel>(definition = BasculeConnectionViewModelDefinition)
        // Needs a WeightDataPro passed as the first injection parameter; its definition
        // destructures that parameter, so a request without it fails.
        viewModel<WeightDataProViewModel>(definition = WeightDataProViewModelDefinition)
        viewModel<LastWeightViewModel>(definition = LastWeightViewModelDefinition)
        viewModel<GetWeightProDetailsViewModel>(definition = GetWeightProDetailsViewModelDefinition)
        // The health tests in the build, registered as app/di/viewmodels/ViewModelModules.kt does
        viewModel { ProfileCustomizationViewModel(get(), healthTestRepository = get()) }
        // Positional get() calls resolve by each constructor parameter's declared type, so the two
        // unnamed arguments must match whatever types these constructors declare.
        viewModel { BloodPressureTestViewModel(get(), get(), healthTestRepository = get()) }
        viewModel { ParQViewModel(get(), get(), healthTestRepository = get()) }
        viewModel { RockportTestViewModel(get(), get(), healthTestRepository = get()) }
        viewModel { CooperTestViewModel(get(), get(), healthTestRepository = get()) }
        viewModel { VO2TestViewModel(get(), get(), healthTestRepository = get()) }
        viewModel { RalviZaViewModel(get(), get(), healthTestRepository = get()) }
        viewModel { DownloadTestViewModel(get(), get(), healthTestRepository = get()) }
        viewModel { TracingViewModel(get(), get(), healthTestRepository = get()) }
        viewModel { FlexibilityTestViewModel(get(), get(), healthTestRepository = get()) }
        viewModel { StrengthTestViewModel(get(), get(), healthTestRepository = get()) }
        viewModel { MeasurementsViewModel(get(), get(), healthTestRepository = get()) }
    }
}
