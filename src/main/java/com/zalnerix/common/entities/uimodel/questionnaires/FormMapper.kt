package com.zalnerix.common.entities.uimodel.questionnaires

import com.zalnerix.common.entities.api.Block
import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.api.Option
import com.zalnerix.common.entities.api.Question
import com.zalnerix.common.entities.api.Translation
import com.zalnerix.common.entities.api.questionnaire.AnswersNormalQuestionnaire

object FormMapper {


    //Datos modelados desde el front para llenar la encuesta
    data class FormPage(
        var namePage: String? = null,
        var descriptionPage: String? = null,
        var questions: ArrayList<FormQuestion>
    )

    /**
     * isCompleted starts false and is not set by any method here.
     */
    data class CompleteForm(
        var pages: ArrayList<FormPage>,
        var isCompleted: Boolean = false
    )

    //Elementos de la pagina del cuestionario en el front
    data class FormQuestion(
        var title: String,
        var options: ArrayList<FormOptions> = arrayListOf(),
        var order: Int,
        var typeEnum: Int,
        var result: ArrayList<FormResponse>? = null,//Al principio es valor nulo no tenemos respuesta de usuario
        var update: Boolean = false
    )

    //Elementos de la pagina del cuestionario en el front
    data class FormOptions(
        var idOption: Int,
        var idQuestion: Int,
        var text: String,
        var canBeMentioned: Boolean = false
    )

    //Son las respuestas del usuario
    data class FormResponse(
        var idOption: Int? = null,
        var idQuestion: Int? = null,
        var isDeleted: Boolean = false,
        var comment: CommentResponse? = CommentResponse(),
        var id: Int = 0,
        var idMemberQuestionnaire: Int = 0
    )

    data class CommentResponse(
        var text: String = "",
        var idMemberResponse: Int = 0
    )

    //LOS TIPOS MAPEADOS
    enum class FormTypeEnum(val type: Int) {
        /**
         * The numbers mirror the type codes from the API; FormQuestion stores the raw code in
         * typeEnum, so a code outside 1 to 5 is kept as is.
         */
        TEXT_COMPONENT(1),
        RADIO_COMPONENT(2),
        CHECK_COMPONENT(3),
        CHECK_TEXT_COMPONENT(4),
        UNKNOWN(5)
    }

    //Transforma la data para crear el objeto formulario NORMAL
    //En este se crean objetos en blancos para llenar

    fun getNormalForm(form: Form): CompleteForm {
        // Pages keep block order and questions keep the API order; the order field is copied but
        // never used to sort.
        val list = arrayListOf<FormPage>()
        for (block in form.blocks) {//Este tiene la descripcion de la pagina blocks[x].description
            val lstQuestions = arrayListOf<FormQuestion>()
            for (question in block.questions) {
                // Options start empty and result stays null until the user answers or addAnswers
                // fills it.
                val fq = FormQuestion(
                    title = question.title.orEmpty(),
                    order = question.order,
                    typeEnum = question.type
                )
                val lstOptions = arrayListOf<FormOptions>()
                for (option in question.options) {
                    val op = FormOptions(
                        option.idOption,
                        option.idQuestion,
                        option.title.orEmpty(),
                        option.canBeMentioned
                    )
                    lstOptions.add(op)
                }
                fq.options = lstOptions//Asignamos las optiones a la pregunta
                lstQuestions.add(fq)
            }
            val page = FormPage(
                namePage = block.title,
                descriptionPage = block.description,
                questions = lstQuestions
            )
            list.add(page)
        }
        return CompleteForm(pages = list)
    }

    //Transforma la data para crear el objeto formulario INDUCCION
    //En este se crean objetos en blancos para llenar

    fun getInductionForm(form: Form): CompleteForm {
        // Induction forms carry text in translations, and only the first entry is read; an empty
        // translations list on any block, question or option throws IndexOutOfBoundsException.
        val list = arrayListOf<FormPage>()
        for (block in form.blocks) {//Este tiene la descripcion de la pagina blocks[x].description
            val lstQuestions = arrayListOf<FormQuestion>()
            for (question in block.questions) {
                val fq = FormQuestion(
                    title = question.translations[0].title.orEmpty(),
                    order = question.order,
                    typeEnum = question.type
                )
                val lstOptions = arrayListOf<FormOptions>()
                for (option in question.options) {
                    // The option id here comes from option.id, not option.idOption as in
                    // getNormalForm, so addAnswers matches induction answers against that id.
                    val op = FormOptions(
                        option.id,
                        option.idQuestion,
                        option.translations[0].title.orEmpty(),
                        option.canBeMentioned
                    )
                    lstOptions.add(op)
                }
                fq.options = lstOptions//Asignamos las optiones a la pregunta
                lstQuestions.add(fq)
            }
            val page = FormPage(
                namePage = block.translations[0].title,
                descriptionPage = block.translations[0].description,
                questions = lstQuestions
            )
            list.add(page)
        }
        return CompleteForm(pages = list)
    }

    //Devuelve false si alguna pregunta no tiene respuesta
    //Una respuesta como null o vacia interpreta que no existe respuesta

    fun checkQuestionsForm(form: CompleteForm): Boolean {

        // Returns false on the first question with a null or empty result; a form with no pages or
        // no questions counts as complete.
        form.pages.forEach { page ->
            page.questions.forEach { question ->
                if (question.result == null || question.result.isNullOrEmpty()) return false
            }
        }
        return true
    }

    //Agrega las respuestas a la lista de preguntas
    fun addAnswers(form: CompleteForm, answers: AnswersNormalQuestionnaire): CompleteForm {
        form.pages.forEach { page ->
            page.questions.forEach { question ->
                val lstRespaux = arrayListOf<FormResponse>()
                question.options.forEach { option ->
                    val lstAux = answers.memberResponses.filter { option.idOption == it.idOption && !it.isDeleted }
                    if (lstAux.isNotEmpty()) {
                        lstRespaux.addAll(lstAux)
                    }
                }
                // When no live response matches, the existing result is left as it was rather than
                // cleared, so earlier local answers survive.
                if (lstRespaux.isNotEmpty())
                    question.result = lstRespaux
            }
        }
        return form
    }

    /**
     * Flattens every question's responses page by page; a question whose result is still null
     * throws NullPointerException, so checkQuestionsForm must have returned true.
     */
    fun getResultNormalForm(form: CompleteForm): ArrayList<FormResponse> {
        val lst = arrayListOf<FormResponse>()
        form.pages.forEach { page ->
            page.questions.forEach { question ->
                lst.addAll(question.result!!)
            }
        }
        return lst
    }

    /**
     * Same as getResultNormalForm but over a bare page list; throws NullPointerException if any
     * question still has a null result, so run checkQuestionsForm first.
     */
    fun getResultInductionForm(pages: ArrayList<FormPage>): ArrayList<FormResponse> {
        val lst = arrayListOf<FormResponse>()
        pages.forEach { page ->
            page.questions.forEach { question ->
                lst.addAll(question.result!!)
            }
        }
        return lst
    }

    //Retorna las respuestas actualizadas
    fun getUpdateResultNormalForm(form: CompleteForm): ArrayList<FormResponse> {
        // Only questions flagged with update contribute; a flagged question with a null result
        // throws, so update should be set only after a response is assigned.
        val lst = arrayListOf<FormResponse>()
        form.pages.forEach { page ->
            page.questions.forEach { question ->
                if (question.update) {
                    lst.addAll(question.result!!)
                }
            }
        }
        return lst
    }
}
