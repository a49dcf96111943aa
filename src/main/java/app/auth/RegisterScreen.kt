/*
 * Builds the sign-up screen for registering with a center. RegisterForm checks that the token,
 * hash and center info are present, gets the sign-up view model from Koin with them, and hosts the
 * form, its dialogs, the error toast and the loading box. RegisterContent draws the fields. Every
 * field shows a value from the view model's collected state and sends edits back through the
 * update functions, so text appears only once the state emits it. RegisterForm owns four
 * remembered flags and passes them down as MutableState, so a tap inside the content can open a
 * dialog that RegisterForm renders.
 */
package app.auth

import android.app.DatePickerDialog
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.ui.TopAppBarView
import app.ui.Divider
import app.ui.DrawDropdownSelector
import androidx.compose.material.OutlinedTextField
import app.ui.LoadingIndicator
import app.ui.PrimaryButton
import app.ui.ToolbarConfig
import app.centers.CountryCodeDialog
import app.login.viewmodel.AccionaSignUpState
import app.login.viewmodel.AccionaSignUpViewModel
import app.login.viewmodel.getCountryCode
import app.login.viewmodel.updateBirthDate
import app.login.viewmodel.updateCountryCode
import app.login.viewmodel.updateEmail
import app.login.viewmodel.updateLastName
import app.login.viewmodel.updateName
import app.login.viewmodel.updatePassword
import app.login.viewmodel.updatePhone
import app.login.viewmodel.updateRepeatPassword
import app.login.viewmodel.updateSex
import app.config.getCountryCode
import kotlinx.coroutines.launch
import theme.captionTextStyle
import theme.labelTextStyle
import theme.subtitleTextStyle
import theme.bodyTextStyle
import com.proyecto.sportclub.custom.R
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.commonfunctions.composable.LifeCycleEventListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * By default the view model is resolved by Koin with token, centerInfo and hash passed
 * positionally in that order, so callers normally pass only the first five arguments. Everything
 * after the validity check below is composed in both branches: the country dialog, the date
 * picker, the resume listener, the toast and the loading box.
 */
@Composable
fun RegisterForm(
    token: String?,
    centerInfo: CenterRegisterInfo?,
    hash: String?,
    onBackPressed: () -> Unit,
    onSuccessSignUp: () -> Unit,
    viewModel: AccionaSignUpViewModel = koinViewModel(parameters = { parametersOf(token, centerInfo, hash) })
) {
    // collectAsState recomposes the screen on every state emission, and every read below,
    // including those inside RegisterContent, comes from this snapshot.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // These flags are remembered here rather than in RegisterContent, so the dialogs composed at
    // this level and the controls that open them share one instance of each.
    val showCountryCodes = remember { mutableStateOf(false) }
    val showBirthDatePicker = remember { mutableStateOf(false) }
    val passwordVisibility = remember { mutableStateOf(false) }
    val repeatPasswordVisibility = remember { mutableStateOf(false) }

    // All three registration inputs are required. A blank token or hash, or missing center info,
    // shows no form and navigates back instead.
    if (!hash.isNullOrBlank() && !token.isNullOrBlank() && centerInfo != null) {
        Scaffold(
            topBar = {
                Column {
                    TopAppBarView(
                        ToolbarConfig(
                            titleText = stringResource(id = R.string.txt_acciona_record),
                            isBack = true,
                            onClickBack = onBackPressed,
                            backgroundColor = colorResource(id = R.color.white)
                        )
                    )
                    Divider()
                }
            }
        ) { paddingValues ->
            RegisterContent(
                viewModel,
                state,
                paddingValues,
                showCountryCodes,
                showBirthDatePicker,
                passwordVisibility,
                repeatPasswordVisibility,
                onSuccessSignUp
            )
        }
    } else {
        // Because it is keyed on Unit, onBackPressed runs once when this branch enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) { onBackPressed() }
    }

    //Select_country_code
    val orangeCorporateColor = colorResource(id = R.color.corporate_color)
    val whiteColor = colorResource(id = R.color.white)
    val countryCodeList = state.countryCodeList
    // Composed on every pass and shown or hidden by showCountryCodes. Picking a code closes the
    // dialog first and then stores the choice in the view model.
    CountryCodeDialog(
        state = showCountryCodes.value,
        corporateOrange = orangeCorporateColor,
        whiteColor = whiteColor,
        countriesCodes = countryCodeList,
        onCloseDialog = {
            showCountryCodes.value = false
        },
        onClickCountryCode = { countryCodeSelected ->
            showCountryCodes.value = false
            viewModel.updateCountryCode(countryCodeSelected)
        }
    )
    //Date picker dialog
    if (showBirthDatePicker.value) {
        // The dialog is built once each time showBirthDatePicker turns true, so both the date
        // callback and the cancel listener must clear the flag for it to open again.
        DisposableEffect(Unit) {
        // For the initial date, the stored birthdate is parsed as yyyy-MM-dd in UTC and read back
        // from a UTC calendar. So "1990-03-07" opens on year 1990, month index 2 and day 7. With
        // no birthdate, each part falls back to today in the device time zone. The same parse is
        // repeated once for each of the three parts.
        val datePickerDialog = DatePickerDialog(context, { _, year, month, dayOfMonth ->
            showBirthDatePicker.value = false
            // Year, month and day are forwarded exactly as the picker reports them.
            // DatePickerDialog months are zero-based, so March arrives as 2.
            viewModel.updateBirthDate(year, month, dayOfMonth)
        }, state.signUpData.birthdate?.let {
            Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                time = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.parse(it)
            }
        }?.get(Calendar.YEAR) ?: Calendar.getInstance().get(Calendar.YEAR),
            state.signUpData.birthdate?.let {
                Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                    time = SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.parse(it)
                }
            }?.get(Calendar.MONTH) ?: Calendar.getInstance().get(Calendar.MONTH),
            state.signUpData.birthdate?.let {
                Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                    time = SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.parse(it)
                }
            }?.get(Calendar.DAY_OF_MONTH)
                ?: Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        )
        // Calling dismiss from onDispose does not fire this listener. Only the user cancelling the
        // dialog clears the flag through this path.
        datePickerDialog.setOnCancelListener {
            showBirthDatePicker.value = false
        }
        // A platform dialog outside Compose, shown once and dismissed when it leaves composition.
        datePickerDialog.show()
        onDispose { datePickerDialog.dismiss() }
        }
    }
    // Reload the country phone prefixes every time the screen resumes
    LifeCycleEventListener { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // On each resume, the bundled prefix.json stream and the device's country code from
            // the config helper go to the view model's getCountryCode. The call runs in
            // viewModelScope, so it is tied to the view model's lifetime rather than to this
            // composition.
            val stream = context.resources.assets.open("prefix.json")
            val countryCode = context.getCountryCode()
            viewModel.viewModelScope.launch { viewModel.getCountryCode(stream, countryCode) }
        }
    }
    // errorGeneric pairs a flag with an optional message, and a null message falls back to the
    // generic error string. The check runs during composition, so the toast shows again on any
    // recomposition while the flag is still true. updateState is called right after the toast is
    // shown.
    if (state.errorGeneric.first) {
        Toast.makeText(
            context,
            state.errorGeneric.second
                ?: stringResource(id = R.string.txt_generic_error_message),
            Toast.LENGTH_LONG
        ).show()
        viewModel.updateState()
    }
    // Added only while state.loading is true: a full-size white box with a centered indicator,
    // emitted after the form into the same parent.
    if (state.loading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white))
        ) {
            LoadingIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(id = R.color.corporate_color)
            )
        }
    }

}

/**
 * Lays out personal data, the phone prefix and access data in one scrolling column. Every text
 * field is controlled: it displays the state value and sends each keystroke to the matching view
 * model update function.
 */
@Composable
private fun RegisterContent(
    viewModel: AccionaSignUpViewModel,
    state: AccionaSignUpState,
    paddingValues: PaddingValues,
    showCountryCodes: MutableState<Boolean>,
    showBirthDatePicker: MutableState<Boolean>,
    passwordVisibility: MutableState<Boolean>,
    repeatPasswordVisibility: MutableState<Boolean>,
    onSuccessSignUp: () -> Unit
) {
    // The Scaffold padding is applied first, so the content starts below the top bar.
    // verticalScroll lets the long form fit on short screens.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .background(colorResource(id = R.color.white))
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(id = R.string.btn_txt_personal_information),
            modifier = Modifier.padding(start = 15.dp, top = 24.dp, end = 15.dp),
            style = subtitleTextStyle()
        )
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            value = state.signUpData.name,
            onValueChange = {
                viewModel.updateName(it)
            },
            label = { Text(text = stringResource(id = R.string.txt_name)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            value = state.signUpData.lastName,
            onValueChange = {
                viewModel.updateLastName(it)
            },
            label = { Text(text = stringResource(id = R.string.txt_last_name)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
        // selectedOption is passed as null on every composition rather than read from state. The
        // options are the two localized labels, and onSelect forwards whatever value the selector
        // reports to updateSex.
        DrawDropdownSelector(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            selectedOption = null,
            label = R.string.txt_genero_generic,
            options = listOf(
                stringResource(id = R.string.txt_man_label),
                stringResource(id = R.string.txt_woman_label)
            ),
            onSelect = {
                viewModel.updateSex(it)
            }
        )
        // This field is read-only. Its text is the stored yyyy-MM-dd birthdate reformatted as
        // dd/MM/yyyy, so "1990-03-07" becomes "07/03/1990". Both patterns use the default time
        // zone, so the day does not shift. The only way to change the date is the calendar icon,
        // which sets the flag RegisterForm watches to open the picker.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            value = state.signUpData.birthdate?.let {
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    .format(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it)!!)
            } ?: "",
            readOnly = true,
            onValueChange = {},
            label = { Text(text = stringResource(id = R.string.txt_birth_date)) },
            trailingIcon = {
                IconButton(onClick = { showBirthDatePicker.value = true }) {
                    Icon(imageVector = Icons.Filled.DateRange, contentDescription = null)
                }
            }
        )
        // Tapping this label sets showCountryCodes, which makes RegisterForm show the country code
        // dialog.
        Text(
            modifier = Modifier
                .padding(start = 17.dp, top = 16.dp, end = 16.dp)
                .clickable {
                    showCountryCodes.value = true
                },
            text = stringResource(id = R.string.txt_select_a_country_phone_code),
            color = colorResource(id = R.color.acciona_color_text_button),
            style = labelTextStyle()
        )
        // Joins the dial code and name with " - ", so a codeDial of +34 and a name of Spain gives
        // "+34 - Spain". The text is empty until a code is selected.
        val txtCountryCodeSelected =
            state.countryCodeSelected?.let { countryCodeSelected ->
                "${countryCodeSelected.codeDial} - ${countryCodeSelected.name}"
            } ?: ""
        Text(
            modifier = Modifier.padding(start = 17.dp, top = 4.dp, end = 16.dp),
            text = txtCountryCodeSelected,
            style = bodyTextStyle()
        )
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            value = state.signUpData.phone,
            onValueChange = {
                viewModel.updatePhone(it)
            },
            label = { Text(text = stringResource(id = R.string.txt_phone)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
        //Corporate_information
        Text(
            text = stringResource(id = R.string.btn_txt_access_information),
            modifier = Modifier.padding(start = 15.dp, top = 24.dp, end = 15.dp),
            style = subtitleTextStyle()
        )
        // The field is marked as an error for either flag: an invalid email or one rejected as not
        // corporate.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            value = state.signUpData.email,
            isError = state.errorEmail || state.errorEmailCorporate,
            onValueChange = {
                viewModel.updateEmail(it)
            },
            label = { Text("*${stringResource(id = R.string.txt_personal_email)}") },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
        // When both flags are true, the corporate message is the one shown.
        if (state.errorEmail || state.errorEmailCorporate) {
            Text(
                text = stringResource(
                    id = if (state.errorEmailCorporate)
                        R.string.txt_acciona_not_valid_corporate_email else
                        R.string.txt_not_correct_email
                ),
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                style = captionTextStyle().copy(color = colorResource(id = R.color.text_red))
            )
        }
        // The toggle affects only this field. PasswordVisualTransformation masks the text unless
        // passwordVisibility is true, and the open-eye icon is shown while the text is visible.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            value = state.signUpData.password,
            isError = state.errorPassword,
            onValueChange = {
                viewModel.updatePassword(it)
            },
            label = { Text("*${stringResource(id = R.string.txt_login_password)}") },
            trailingIcon = {
                IconButton(onClick = { passwordVisibility.value = !passwordVisibility.value }) {
                    Icon(
                        imageVector = if (passwordVisibility.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                        contentDescription = null
                    )
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            visualTransformation = if (passwordVisibility.value) VisualTransformation.None else PasswordVisualTransformation()
        )
        // This text is always present. It shows the pattern hint normally and swaps to the red
        // format error when errorPassword is set, so its space stays reserved in the layout.
        Text(
            text = stringResource(
                id = if (state.errorPassword)
                    R.string.txt_pass_format_not_valid else
                    R.string.txt_simple_password_pattern
            ),
            modifier = Modifier.padding(start = 17.dp, top = 4.dp, end = 17.dp),
            style = if (state.errorPassword) captionTextStyle().copy(color = colorResource(id = R.color.text_red)) else captionTextStyle()
        )
        // Uses its own visibility flag, independent of the first password field. ImeAction.Done
        // marks it as the last input in the form.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            value = state.signUpData.repeatPassword,
            isError = state.errorRepeatPassword,
            onValueChange = {
                viewModel.updateRepeatPassword(it)
            },
            label = { Text("*${stringResource(id = R.string.txt_repeat_pass)}") },
            trailingIcon = {
                IconButton(onClick = { repeatPasswordVisibility.value = !repeatPasswordVisibility.value }) {
                    Icon(
                        imageVector = if (repeatPasswordVisibility.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                        contentDescription = null
                    )
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            visualTransformation = if (repeatPasswordVisibility.value) VisualTransformation.None else PasswordVisualTransformation()
        )
        // The mismatch message appears only while errorRepeatPassword is set.
        if (state.errorRepeatPassword) {
            Text(
                text = stringResource(id = R.string.txt_passwords_do_not_match),
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                style = captionTextStyle().copy(color = colorResource(id = R.color.text_red))
            )
        }
        // Enabled only when state.isValidData is true. SuccessSignUpAction(viewModel,
        // onSuccessSignUp) is evaluated on each recomposition, and its result is what the button
        // receives as onClick.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp),
            text = stringResource(id = R.string.txt_send),
            enabled = state.isValidData,
            backgroundColor = colorResource(id = R.color.corporate_color),
            contentColor = colorResource(id = R.color.white),
            onClick = SuccessSignUpAction(viewModel, onSuccessSignUp)
        )
        // Leaves space under the button when the column is scrolled to its end.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
